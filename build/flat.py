#!/usr/bin/env python3
"""Compute a flat, pinned dependency list (Gradle-like: highest requested version wins,
bumped to the nearest served version) from POMs, so the Maven pom can list every artifact
explicitly with its real type (aar/jar) and wildcard exclusions."""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
WORK = os.environ.get('FLAT_WORK', '/tmp/flat-resolve')  # scratch folder for POM fetches

def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r'[.\-]', v)]

def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def meta_path(g, a):
    return f"{M2}/{g.replace('.', '/')}/{a}/maven-metadata-central.xml"

def mvn_fetch(deps):
    """deps: list of (g,a,version-or-range). Downloads POMs (type pom, no transitivity)."""
    if not deps: return
    body = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in deps)
    d = f'{WORK}/fetch'; os.makedirs(d, exist_ok=True)
    open(f'{d}/pom.xml', 'w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>f</artifactId><version>1</version><dependencies>{body}</dependencies></project>')
    subprocess.run(['mvn', '-B', '-q', '-fae', 'dependency:resolve'], cwd=d, stdout=open(f'{d}/log.txt', 'a'), stderr=subprocess.STDOUT)

def served(g, a):
    p = meta_path(g, a)
    if not os.path.exists(p): return None
    return sorted(set(re.findall(r'<version>([^<]+)</version>', open(p).read())), key=vkey)

def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def parse(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p): return None
    r = ET.parse(p).getroot()
    packaging = text(r, 'packaging') or 'jar'
    props = {}
    pe = r.find(NS + 'properties')
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, '')] = (c.text or '').strip()
    def sub(s):
        return re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), v if m.group(1) in ('project.version', 'version') else m.group(0)), s or '')
    deps, cons = [], []
    de = r.find(NS + 'dependencies')
    for d in (de if de is not None else []):
        sc = text(d, 'scope') or 'compile'
        if sc not in ('compile', 'runtime') or text(d, 'optional') == 'true': continue
        ver = sub(text(d, 'version'))
        ver = re.sub(r'^[\[(]([^,\])]+).*$', r'\1', ver)
        deps.append((text(d, 'groupId'), text(d, 'artifactId'), ver))
    dm = r.find(NS + 'dependencyManagement')
    if dm is not None and dm.find(NS + 'dependencies') is not None:
        for d in dm.find(NS + 'dependencies'):
            if text(d, 'type') == 'pom': continue
            cons.append((text(d, 'groupId'), text(d, 'artifactId'), re.sub(r'^[\[(]([^,\])]+).*$', r'\1', sub(text(d, 'version')))))
    return packaging, deps, cons

def main():
    roots = [l.split() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
    forced = {}  # g:a -> version (pins)
    req = {}
    tried = set()
    for g, a, v, *rest in roots:
        req[(g, a)] = v
        if rest and rest[0] == 'pin': forced[(g, a)] = v
    while True:
        chosen = {}
        # version choice
        # exact versions first; a version range (all versions' metadata) only where the exact one is not served
        exact = [(g, a, v) for (g, a), v in req.items() if not os.path.exists(pom_path(g, a, v)) and (g, a, v) not in tried]
        if exact: mvn_fetch(exact); tried.update(exact)
        need_meta = [(g, a) for (g, a), v in req.items() if not os.path.exists(pom_path(g, a, v)) and served(g, a) is None]
        if need_meta: mvn_fetch([(g, a, '[%s,)' % req[(g, a)]) for g, a in need_meta])
        for (g, a), v in req.items():
            if (g, a) in forced: chosen[(g, a)] = forced[(g, a)]; continue
            if os.path.exists(pom_path(g, a, v)): chosen[(g, a)] = v; continue
            s = served(g, a) or []
            if v in s or not s: chosen[(g, a)] = v
            else:
                up = [x for x in s if vkey(x) > vkey(v) and not re.search(r'alpha|beta|rc|dev', x)]
                chosen[(g, a)] = up[0] if up else v
        missing = [(g, a, v) for (g, a), v in chosen.items() if not os.path.exists(pom_path(g, a, v))]
        if missing: mvn_fetch(missing)
        new = dict((ga, v) for ga, v in ((k, req[k]) for k in req))
        info = {}
        cons_all = []
        for (g, a), v in chosen.items():
            pr = parse(g, a, v)
            if pr is None: info[(g, a)] = ('MISSING', v); continue
            info[(g, a)] = (pr[0], v)
            for dg, da, dv in pr[1]:
                if (dg, da) not in new or vkey(dv) > vkey(new[(dg, da)]): new[(dg, da)] = dv
            cons_all += pr[2]
        for cg, ca, cv in cons_all:
            if (cg, ca) in new and vkey(cv) > vkey(new[(cg, ca)]): new[(cg, ca)] = cv
        if new == req:
            break
        req = new
    for (g, a), (pk, v) in sorted(info.items()):
        t = 'aar' if pk == 'aar' else ('MISSING' if pk == 'MISSING' else 'jar')
        print(g, a, v, t, '' if v == req[(g, a)] else f'(requested {req[(g,a)]})')
main()
